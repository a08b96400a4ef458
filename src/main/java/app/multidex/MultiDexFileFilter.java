/*
 * A FileFilter whose behavior is chosen by mode: 0 accepts anything that is not a directory, and
 * any other value accepts everything, directories included, except an entry named exactly
 * MultiDex.lock.
 */
package app.multidex;

import java.io.File;
import java.io.FileFilter;

// ============================================================
// 文件过滤器：按模式过滤文件
// ============================================================
public final class MultiDexFileFilter implements FileFilter {

    public final int mode;

    public MultiDexFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File f) {
        switch (mode) {
            case 0:
                return !f.isDirectory(); // 是文件的都要
            default:
                return !f.getName().equals("MultiDex.lock"); // 不要 MultiDex.lock，其他都要
        }
    }
}
