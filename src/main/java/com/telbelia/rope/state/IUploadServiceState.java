/*
 * Source-only int codes for an upload result: success 0, failure 1.
 */
package com.telbelia.rope.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IUploadServiceState {

    int SUCCESS = 0;
    int FAILED = 1;

}
