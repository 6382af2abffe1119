/*
 * Extracts a zip stored in the app's assets into a directory, recreating folders and files entry
 * by entry. The constructor creates the output directory, and unzip() streams each entry through
 * one reused buffer.
 */
package com.obnoro.notificationads;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AssetUnzipper {
    private Integer bufferSize = 1024;
    private String assetName = null;
    private String outputDir = null;
    private Context context = null;
    
    public AssetUnzipper(Context context, String assetName, String outputDir){
    	this.assetName = assetName;
    	this.outputDir = outputDir;
    	this.context = context;
    	
    	// outputDir needs a trailing separator, because entry names are appended to it by plain
    	// string concatenation.
    	this.ensureDirectory("");
    }
    
    private void ensureDirectory(String outFilename) {
        File outFile = new File(this.outputDir + outFilename);
        if (!outFile.isDirectory()){
            outFile.mkdirs();
        }
    }

    /**
     * Errors are only logged, so a broken or missing asset leaves a partial extraction or none,
     * and the caller carries on.
     */
    public void unzip() {
        try  {
        	int n;byte[] buffer = new byte[bufferSize];
            ZipInputStream zipinputstream = new ZipInputStream(context.getAssets().open(this.assetName));
            ZipEntry zipentry = zipinputstream.getNextEntry();

            while (zipentry != null) 
            { 
                //for each entry to be extracted
                Log.v("Decompress", "Unzipping " + zipentry.getName());

                if(zipentry.isDirectory()){
                    this.ensureDirectory(zipentry.getName());
                }else{
                    // A file entry whose parent folder has not been created by an earlier
                    // directory entry fails to open here.
                    FileOutputStream fileoutputstream = new FileOutputStream(this.outputDir + zipentry.getName());             

                    // read returns -1 at the end of the current entry, so this loop copies exactly
                    // one entry.
                    while ((n = zipinputstream.read(buffer)) > 0)
                        fileoutputstream.write(buffer, 0, n);

                    zipinputstream.closeEntry();
                    fileoutputstream.close();
                }

                zipentry = zipinputstream.getNextEntry();
            }

            zipinputstream.close();
          
        } catch (Exception e) {
            Log.e("Decompress", "unzip failed", e);
        }
    }



}
