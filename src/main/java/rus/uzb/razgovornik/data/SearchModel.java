/*
 * Mutable pair of a source word and its translation, used for bookmarks and search entries; which
 * language is which depends on the code that builds it.
 */
package rus.uzb.razgovornik.data;

public class SearchModel {

    private String mWord;

    private String mTranslate;

    /**
     * BookmarkDb lookups call replace on the word, so the word must not be null there.
     */
    public SearchModel(String mWord, String mTranslate) {
        this.mWord = mWord;
        this.mTranslate = mTranslate;
    }

//***********************************************************************************************

    public String getWord() {
        return mWord;
    }

    public void setWord(String mWord) {
        this.mWord = mWord;
    }

    public String getTranslate() {
        return mTranslate;
    }

    public void setTranslate(String mTranslate) {
        this.mTranslate = mTranslate;
    }

//***********************************************************************************************

}
