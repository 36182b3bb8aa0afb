/*
 * Supplies a FileOperation whose apply leaves the file untouched and never throws.
 */
package com.miui.zeus.mimo.sdk;

import java.io.File;
import java.io.IOException;

public class NoOpFileHandler implements FileOperation {

    @Override
    public void apply(File file) throws IOException {

    }
}
