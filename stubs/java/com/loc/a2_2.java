// Stand-in for the bundled location SDK's table annotation (obfuscated com.loc name), not served.
package com.loc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a2_2 {
    String tableName();
}
