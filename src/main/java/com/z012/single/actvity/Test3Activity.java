/*
 * Activity subclass with no members, so all behaviour is inherited from Activity.
 */
package com.z012.single.actvity;

import android.app.Activity;

public class Test3Activity extends Activity {
}
