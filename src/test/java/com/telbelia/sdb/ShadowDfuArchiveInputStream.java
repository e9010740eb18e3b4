package com.telbelia.sdb;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

import no.nordicsemi.android.dfu.internal.ArchiveInputStream;

/**
 * An app's process on a phone runs in the root directory, which the DFU library's check of a name in a firmware ZIP
 * takes for granted: it resolves the name against the working directory and drops the first character of the result.
 * Here the JVM's working directory is the project's, so the check resolves the name against the root as a phone does.
 */
@Implements(ArchiveInputStream.class)
public class ShadowDfuArchiveInputStream {
    @Implementation
    protected String validateFilename(String filename, String intendedDir) throws IOException {
        String path = new File("/", filename).getCanonicalPath();
        if (!path.startsWith(new File("/", intendedDir).getCanonicalPath())) {
            throw new IllegalStateException("File is outside extraction target directory.");
        }
        return path.substring(1);
    }
}
