/*
 * Holds a directory path and, on construction, creates that directory and any missing parents if
 * it does not exist.
 */
package unnamed;

import java.io.File;

public class DirectoryHolder {

    public String path;

    public DirectoryHolder(String path) {
        this.path = path;

        File file = new File(this.path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

}
