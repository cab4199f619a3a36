/*
 * Reports whether external storage is mounted for reading and writing, by comparing its state with
 * MEDIA_MOUNTED.
 */
package com.cylara.aarogyakendra.Utils;

import android.os.Environment;

public class StorageChecker {
	
	public boolean isExternalStorageMounted(){
		boolean storageState = false;
		String state=Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_MOUNTED)){
			storageState=true;
		}else{
			storageState=false;
		}
		return storageState;
	}

}
