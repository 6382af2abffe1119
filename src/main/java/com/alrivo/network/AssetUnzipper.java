/*
 * Unpacks a zip file from the app's assets into a destination directory, which is created in the
 * constructor. Each entry is written at destDir plus the entry name, so destDir needs a trailing
 * separator.
 */
package com.alrivo.network;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AssetUnzipper {

	private String destDir = "";
	private String assetPath = "";
	private Context context = null;
	private Integer bufferSize = 1024;
	
	public AssetUnzipper(Context context, String assetPath, String destPath) {
		this.assetPath = assetPath;
		this.destDir = destPath;
		this.context = context;
		
		ensureDir("");
	}
	
	private void ensureDir(String path) {
		File filepath = new File(destDir + path);
		if (!filepath.isDirectory())
			filepath.mkdirs();
	}

	public void extract() throws IOException {
		ZipInputStream zs = null;
		FileOutputStream fileOutputStream = null;
		try {
			byte[] buff = new byte[bufferSize];
			zs = new ZipInputStream(context.getAssets().open(assetPath));
			ZipEntry zipEntry;

			while ( ( zipEntry = zs.getNextEntry() ) != null ) {

				Log.v( "Decompress", "Unzipping " + zipEntry.getName() );

				// Directory entries are created as they arrive. A file entry's parent folders must
				// already exist from an earlier directory entry, or the write fails.
				if( zipEntry.isDirectory() )
				{
					ensureDir( zipEntry.getName() );
				}
				else
				{
					fileOutputStream = new FileOutputStream( destDir + zipEntry.getName() );           
					int length;

					while( (length = zs.read(buff)) > 0 )
						fileOutputStream.write(buff, 0, length);

					zs.closeEntry();
					fileOutputStream.close();  
				}
			}
			zs.close();
		}
		catch(Exception e) {
			Log.e("Decompress", "unzip failed", e);
			// Any error, including a missing asset, is logged and rethrown as an IOException that
			// wraps the cause.
			throw new IOException("unzip failed", e);
		}
		finally {
			if (fileOutputStream != null)
				fileOutputStream.close();
			if (zs != null)
				zs.close();
		}
	}
}
