/*
 * Mutable theme record with a numeric id and its Uzbek and Russian titles; it is Serializable so
 * it can travel in a fragment argument Bundle, as FragmentPhrases reads it.
 */
package rus.uzb.razgovornik.data;

import java.io.Serializable;

public class Theme implements Serializable {

    /**
     * Matched against the theme column of the words table when CoreDataBase loads a theme's
     * phrases.
     */
    private int id;

    private String themeUZB;

    private String themeRUS;

    public Theme(int id, String themeUZB, String themeRUS) {
        this.id = id;
        this.themeRUS = themeRUS;
        this.themeUZB = themeUZB;
    }

//***********************************************************************************************

    public String getThemeUZB() {
        return themeUZB;
    }

    public void setThemeUZB(String themeUZB) {
        this.themeUZB = themeUZB;
    }

    public String getThemeRUS() {
        return themeRUS;
    }

    public void setThemeRUS(String themeRUS) {
        this.themeRUS = themeRUS;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

//***********************************************************************************************

}
