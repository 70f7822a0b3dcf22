/*
 * Data object for one saved test, written into a JSON list together with the answers it carries.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * One saved test: the category, the mode and the level played, with its answers. The list of
 * them is kept by AppUtils.saveSession and read with AppUtils.getSessions.
 */
public class TestSession {
    public String category;
    public String mode;
    public int level;
    public List<AnswerRecord> answers = new ArrayList<>();

    public TestSession(String category, String mode, int level, List<AnswerRecord> answers) {
        this.category = category;
        this.mode = mode;
        this.level = level;
        // Copies the given list, so later changes to the caller's list do not alter the saved
        // test.
        this.answers = new ArrayList<>(answers);
    }
}
