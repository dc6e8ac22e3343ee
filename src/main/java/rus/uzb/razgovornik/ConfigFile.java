/*
 * Holds one ad unit identifier as a public compile-time string constant.
 */
package rus.uzb.razgovornik;

public class ConfigFile {
    public static final String ADMOB_WALL_ID = "ca-app-pub-0000000000000000/0000000000";
}
