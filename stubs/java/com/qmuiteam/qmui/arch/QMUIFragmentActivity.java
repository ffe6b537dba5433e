// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served here): the activity the screens extend.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIFragmentActivity extends AppCompatActivity {
}
