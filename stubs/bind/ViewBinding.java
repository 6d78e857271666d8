// Stand-in for Carbon's Component: a row view that shows the data it is bound to.
package bind;

import android.view.View;

public interface ViewBinding {
    View getRoot();

    void bind(Object data);
}
