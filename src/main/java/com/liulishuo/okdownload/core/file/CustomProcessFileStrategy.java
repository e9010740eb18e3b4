package com.liulishuo.okdownload.core.file;

/**
 * The app's file strategy, handed to OkDownload in TelbeliaApplication. It keeps the library's
 * process file handling as it is.
 */
public class CustomProcessFileStrategy extends ProcessFileStrategy {
}
