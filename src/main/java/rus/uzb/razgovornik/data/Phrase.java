/*
 * Mutable holder for one phrase pair, an Uzbek and a Russian text, tied to the theme it was loaded
 * under.
 */
package rus.uzb.razgovornik.data;

public class Phrase {

    private Theme theme;

    private String uzb;

    private String rus;

    /**
     * Arguments run theme, then Uzbek, then Russian; swapping the two strings flips the
     * translation direction without any error.
     */
    public Phrase(Theme theme, String uzb, String rus) {
        this.theme = theme;
        this.uzb = uzb;
        this.rus = rus;
    }

//***********************************************************************************************


    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public String getUzb() {
        return uzb;
    }

    public void setUzb(String uzb) {
        this.uzb = uzb;
    }

    public String getRus() {
        return rus;
    }

    public void setRus(String rus) {
        this.rus = rus;
    }
}
