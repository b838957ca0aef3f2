/*
 * Callback through which a list row reports its clicked position to its screen.
 */
package app.callback;

public interface ItemClickListener
{
    void onItemClick(int position);
}
