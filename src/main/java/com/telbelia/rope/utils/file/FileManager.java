/*
 * An empty class that declares no fields or methods.
 */
package com.telbelia.rope.utils.file;

public class FileManager {
}
