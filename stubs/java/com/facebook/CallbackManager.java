// Stand-in for the Facebook SDK interface com.facebook.CallbackManager.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            // Always false here; the SDK's manager passes results to registered callbacks and
            // returns true when one handles them.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
