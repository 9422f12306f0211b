/*
 * Searches the directory GameView reports for files whose names start with
 * GameView.getObbPack(true) and opens each as a zip. It scans the entries until one's name
 * contains _entryName, and the first hit ends the whole search. The entry's bytes are returned
 * decoded as a String in the platform default charset. Returns null when the directory cannot be
 * listed, nothing matches, or every attempt throws.
 */
package com.renrolin.javaengine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ObbFileReader {

    public static String readObbEntry(String _nativeAssetsPath, String _entryName)
    {
        String obbPath = GameView.getObbPath();
        FilenameFilter filter = new FilenameFilter()
        {
            @Override
            public boolean accept(File dir, String name)
            {
                return name.startsWith(GameView.getObbPack(true));
            }
        };

        File dir = new File(obbPath);
        String[] children = dir.list(filter);

        boolean isFound = false;
        String fileContent = null;
        if (children == null)
        {
            return fileContent;
        }
        for (String val : children)
        {
            FileInputStream obbFile = null;
            try
            {
                obbFile = new FileInputStream(dir.getPath() + "/" + val);
                ZipInputStream inputZip = new ZipInputStream(obbFile);

                isFound = false;
                ZipEntry fileEntry = null;
                while (!isFound && (fileEntry = inputZip.getNextEntry()) != null)
                {
                    // Matching is by substring, so 'a.txt' also matches 'data.txt'; the first
                    // matching entry in zip order wins.
                    if (fileEntry.getName() != null && fileEntry.getName().contains(_entryName))
                    {
                        byte[] buffer = new byte[2048];
                        int offset = 0;
                        int read = 0;
                        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
                        // offset stays 0, so each read refills the buffer from its start; reading
                        // stops at the end of the current entry.
                        while ((read = inputZip.read(buffer, offset, 2048)) > 0)
                        {
                            byteOutput.write(buffer, 0, read);
                        }

                        fileContent = byteOutput.toString();
                        isFound = true;
                    }
                    inputZip.closeEntry();
                }
                inputZip.close();

                if (isFound)
                {
                    break;
                }
            }
            catch (Exception e)
            {
                // A file that fails to open or parse is skipped, and the loop goes on to the next
                // candidate.
                e.printStackTrace();
            }
            finally
            {
                if (obbFile != null)
                {
                    try
                    {
                        obbFile.close();
                    }
                    catch (IOException ignored)
                    {
                    }
                }
            }
        }
        return fileContent;
    }
}
