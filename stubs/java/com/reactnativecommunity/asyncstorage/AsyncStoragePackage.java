// Stand-in for the React Native community package AsyncStoragePackage (an npm source package, not on Maven):
// its modules serve the JS runtime, which the stand-in host does not have, so it adds none.
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.shell.MainReactPackage;

public class AsyncStoragePackage extends MainReactPackage {
}
