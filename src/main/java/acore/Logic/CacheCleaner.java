/*
 * A Runnable that deletes the cache directory under FileManager's SD directory, passing 150 to
 * FileManager.delDirectoryOrFile.
 */
package acore.Logic;

import acore.tools.FileManager;

/**
 * 功能描述：清理缓存
 */

final
class CacheCleaner implements Runnable{

    @Override
    public void run() {
        FileManager.delDirectoryOrFile(FileManager.getSDDir()+"cache", 150);
    }

}
