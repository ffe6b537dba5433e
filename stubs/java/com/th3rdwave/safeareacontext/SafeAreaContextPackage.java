// Stand-in for the React Native community package SafeAreaContextPackage (an npm source package, not on Maven):
// its modules serve the JS runtime, which the stand-in host does not have, so it adds none.
package com.th3rdwave.safeareacontext;

import com.facebook.react.shell.MainReactPackage;

public class SafeAreaContextPackage extends MainReactPackage {
}
