/*
 * Holds one multiple-choice question read from a test asset: the text, options A to D and the
 * answer letter. All are set in the constructor, and no setters exist.
 */
package com.vd.antsynvocab.dto;

/**
 * One multiple-choice question: four options and the answer's letter.
 */
public class QuestionObj {
    private int quesNo;
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    /**
     * A letter such as "C". In UtilsTest the asset key s with value C gives getAnswer "C".
     */
    private String answer;

    public QuestionObj(int quesNo, String question, String optA, String optB, String optC, String optD, String answer) {
        this.quesNo = quesNo;
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.optD = optD;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptA() {
        return optA;
    }

    public String getOptB() {
        return optB;
    }

    public String getOptC() {
        return optC;
    }

    public String getOptD() {
        return optD;
    }

    public String getAnswer() {
        return answer;
    }
}
