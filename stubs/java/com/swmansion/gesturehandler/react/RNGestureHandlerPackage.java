// Stand-in for the React Native community package RNGestureHandlerPackage (an npm source package, not on Maven):
// its modules serve the JS runtime, which the stand-in host does not have, so it adds none.
package com.swmansion.gesturehandler.react;

import com.facebook.react.shell.MainReactPackage;

public class RNGestureHandlerPackage extends MainReactPackage {
}
