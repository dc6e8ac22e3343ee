/*
 * Generic callback that receives the model of a clicked list item.
 */
package rus.uzb.razgovornik.data;

public interface OnListClickListener<T> {

    void onClick(T model);
}
