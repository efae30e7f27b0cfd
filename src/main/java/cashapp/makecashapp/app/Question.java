/*
 * A plain value holder for one question text and four answer options, read and written only
 * through its getter and setter pairs.
 */
package cashapp.makecashapp.app;

public class Question {

    private String Question;
    private String Option1;
    private String Option2;
    private String Option3;
    private String Option4;

    /**
     * The empty constructor sets nothing, so every getter returns null until its setter has run;
     * no field records which option is right.
     */
    public Question() {}

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getOption1() {
        return Option1;
    }

    public void setOption1(String option1) {
        Option1 = option1;
    }

    public String getOption2() {
        return Option2;
    }

    public void setOption2(String option2) {
        Option2 = option2;
    }

    public String getOption3() {
        return Option3;
    }

    public void setOption3(String option3) {
        Option3 = option3;
    }

    public String getOption4() {
        return Option4;
    }

    public void setOption4(String option4) {
        Option4 = option4;
    }
}
