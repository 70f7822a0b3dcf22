// Stand-in for Play services' OnSuccessListener (obfuscated a6.b_2; not served here).
package a6;

public interface b_2 {

    /** onSuccess. */
    void e(Object result);
}
