package com.vellario.dewran.a4wenepirsek.model;

// One question of table TABLO: its four pictures, the answer and the letters offered.
// Its number and values are not read by the screens.
public class Question {
    private final String image1, image2, image3, image4;
    private final String answer;
    private final String letters;

    public Question(int no, int value, String image1, String image2, String image3, String image4,
                    String answer, String letters, int questionValue) {
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.answer = answer;
        this.letters = letters;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getLetters() {
        return letters;
    }
}
