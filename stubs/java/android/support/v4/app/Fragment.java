// Stand-in for the old support library's Fragment (not served by any registry): only what
// arouter-api 1.5.2 uses (an instanceof check and setArguments). The app's fragments are androidx
// ones, so ARouter never sees one of these.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
