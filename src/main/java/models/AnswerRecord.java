/*
 * Plain data holder for one answered question: its number in the round, the question text, and the
 * right and the given answer as strings, so numeric and true/false answers fit alike.
 */
package models;

/**
 * One answered question of a round, kept for the answer review and the saved tests.
 */
public class AnswerRecord {
    public int number;
    public String question;
    public String correctAnswer;
    public String userAnswer;

    public AnswerRecord(int number, String question, String correctAnswer, String userAnswer) {
        this.number = number;
        this.question = question;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
    }
}
