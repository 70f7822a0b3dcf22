// Stand-in for Gson under its obfuscated name n8.h_2 (the real Gson is final, so this wraps one):
// g(Object) = toJson.
package n8;

import com.google.gson.Gson;

public class h_2 {
    private final Gson gson = new Gson();

    /** The object as a JSON string (toJson). */
    public String g(Object src) {
        return gson.toJson(src);
    }
}
