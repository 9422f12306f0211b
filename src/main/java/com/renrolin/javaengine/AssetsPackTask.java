/*
 * Merges an update zip at sourcePath into a base zip at targetPath on a background thread, posting
 * EventManager events when it starts and when it ends with success or failure. doInBackground
 * first checks that the update is a readable, non-empty zip, and simply copies it over when no
 * base exists yet. Otherwise a first pass collects the update's entry names plus the obsolete
 * names listed in its ".remove" entry. A second pass writes targetPath + ".tmp" with the base
 * entries that are neither removed nor replaced, followed by the matching update entries. The
 * update file and base are then deleted and the temp file is renamed into the base's place.
 */
package com.renrolin.javaengine;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elravo.tribez3gp.Log2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Takes no parameters and publishes no progress. The Boolean result from doInBackground is handed
 * to onPostExecute to pick the event that is posted.
 */
public class AssetsPackTask extends AsyncTask<Void, Long, Boolean> {
	/**
	 * Path of the update zip; it is deleted after a merge reaches the replacement step.
	 */
	private String sourcePath;
	/**
	 * Path of the base zip; the merge is built in this path plus ".tmp" before replacing it.
	 */
	private String targetPath;
	
	public AssetsPackTask(String sourcePath_, String targetPath_) {
		sourcePath = sourcePath_;
		targetPath = targetPath_;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		Log2.debug("PackResources", String.format("Assets start packing"));
		
		EventManager.getInstance().postEvent("StartPackingFile");
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		Log2.info("PackResources", String.format("Assets finish packing"));
		if(result == true) {
			Log2.info("PackResources", String.format("Assets finish downloading success"));
			EventManager.getInstance().postEvent("FinishedPackingFile");
		} else {
			Log2.info("PackResources", String.format("Assets finish downloading failed"));
			EventManager.getInstance().postEvent("FailedPackingFile");
		}
	}
	
	@Override
	protected void onProgressUpdate(Long... values) {
		super.onProgressUpdate(values);
		
	}

	@Override
	protected Boolean doInBackground(Void... param) {
		Log2.info("PackResources", String.format("Assets run packing"));
		
		try {
			// A failure to lower the thread priority is only logged; packing continues.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		File f = new File(sourcePath);
		if(f.exists() == false) {
			return false;
		}
		if(f.length() == 0) {
			Log2.info("PackResources", String.format("Empty update not needed"));
			return true;
		}
		ArrayList<String> sourceNames = new ArrayList<String>();
		ArrayList<String> removeFileNames = new ArrayList<String>();
		ZipFile zipFile = null;
		try {
			//check valid of zip file
			zipFile = new ZipFile(sourcePath);
			if(zipFile.size() <= 0) {
				return true;
			}
		} catch(Exception ioex) {
			Log2.debug("PackResources", "Invalid zip file");
			ioex.printStackTrace();
			return false;
		} finally {
			if(zipFile != null) {
				try {
					zipFile.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		//no destination yet: copy source file as it is
		File dstFile = new File(targetPath);
		// At this point the source is known to exist, so a missing base means the update becomes
		// the base unchanged and no merge is done.
		if(dstFile.exists() == false && f.exists() == true) {
			try {
				copyFile(f, dstFile);
				return true;
			} catch(Exception ex) {
				ex.printStackTrace();
				return false;
			}
		}
		
		FileInputStream sin = null;
		CheckedInputStream dis = null;
		ZipInputStream zis = null;
		try {
			sin = new FileInputStream(f);
			dis = new CheckedInputStream(sin, new Adler32());
			Log2.info("PackResources", "Checksum = "+dis.getChecksum().getValue());
	        Log2.info("PackResources", "length = "+f.length());
	        zis = new ZipInputStream(new BufferedInputStream(dis));
	        ZipEntry ze = null;
	        // The first pass writes nothing; it only sorts entry names into sourceNames and
	        // removeFileNames. An entry whose size ZipInputStream reports as unknown (-1) also
	        // falls into the skip branch below.
	        while ((ze = zis.getNextEntry()) != null && !isCancelled()) {
	        	try {
		        	if(ze.getName().equals("empty") || ze.getSize() <= 0) {
		        		Log2.info("PackResources", String.format("empty ze.getName() == %s", ze.getName()));
		        		continue;
		        	}
		        	//check .remove file name
		        	if(ze.getName().equals(".remove")) {
		        		Log2.info("PackResources", String.format("ze.getName() == %s", ".remove"));
		        		ByteArrayOutputStream byteArrayOutputStream = null;
		        		String removeFileContent = null;
		        		try {
		        			int count;
		        			int bufferSize = 2048;
		        			byte[] buffer = new byte[2048];
		        			byteArrayOutputStream = new ByteArrayOutputStream();
		        			// Reads the whole ".remove" entry into memory; toString decodes it
		        			// with the platform default charset.
		        			while ((count = zis.read(buffer, 0, bufferSize)) > 0) {
		        				byteArrayOutputStream.write(buffer, 0, count);
		        			}
		        			removeFileContent = byteArrayOutputStream.toString();
		        		} catch (Exception ex) {
		        			ex.printStackTrace();
		        		} finally {
		        			if (byteArrayOutputStream != null) {
		        				try {
		        					byteArrayOutputStream.close();
		        				} catch(Exception ex) {
		        					ex.printStackTrace();
		        				}
		        			}
		        		}
		        		// If reading failed, removeFileContent stays null and parseObsoleteNames
		        		// returns an empty list, so nothing is removed.
		        		removeFileNames.addAll(parseObsoleteNames(removeFileContent));
		        	} else {
		        		Log2.info("PackResources", String.format("sourceNames add = %s", ze.getName()));
		        		//add pack-able names to array list
		        		sourceNames.add(ze.getName());
		        	}
	        	} catch(Exception e) {
	        		e.printStackTrace();
	        	} finally {
	        		try {
		                zis.closeEntry();
		            } catch(Exception ze_) {
		                ze_.printStackTrace();
		            }
	        	}
	        }
	        // The first-pass streams are closed and nulled so the outer finally does not close
	        // them again; the second pass reopens the source from the start.
	        if(zis != null) {
				try {
					zis.close();
					zis = null;
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			if(sin != null) {
				try {
					sin.close();
					sin = null;
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			if(dis != null) {
				try {
					dis.close();
					dis = null;
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			if(isCancelled()) {
				return false;
			}
			Log2.debug("PackResources", String.format("sourceNames count = %d, obsoleteNames count = %d", sourceNames.size(), removeFileNames.size()));
	        // Example: an update holding "a.png" and a ".remove" that lists "/b.png" gives
	        // sourceNames = [a.png] and removeFileNames = [b.png], so a merge runs.
	        if(!sourceNames.isEmpty() || !removeFileNames.isEmpty()) {
	        	String tempFileName = targetPath + ".tmp";
	        	FileOutputStream fout = null;
	        	FileInputStream din = null;
	        	CheckedInputStream cis = null;
	        	CheckedOutputStream cos = null;
	        	ZipInputStream baseZip = null;
        		ZipOutputStream outZip = null;
 	        	try {
 	        		fout = new FileOutputStream(tempFileName);
 	        		cos = new CheckedOutputStream(fout, new Adler32());
 	        		outZip = new ZipOutputStream(new BufferedOutputStream(cos));
					// The base is read from targetPath while the output goes to the separate
					// ".tmp" file, so the base is never written in place.
					din = new FileInputStream(targetPath);
					cis = new CheckedInputStream(din, new Adler32());
					baseZip = new ZipInputStream(new BufferedInputStream(cis));
					sin = new FileInputStream(f);
					dis = new CheckedInputStream(sin, new Adler32());
					zis = new ZipInputStream(new BufferedInputStream(dis));

					//copy base entries that are neither obsolete nor replaced by the update
					while((ze = baseZip.getNextEntry()) != null && !isCancelled()) {
						try {
							if(removeFileNames.contains(ze.getName())) {
								Log2.debug("PackResources", String.format("skip file name = %s", ze.getName()));
								baseZip.closeEntry();
							} else if(sourceNames.contains(ze.getName())) {
								Log2.debug("PackResources", String.format("base zip entry name = %s", ze.getName()));
							} else {
								//add in temp zip entry in zip
								Log2.debug("PackResources", String.format("putNextEntry name = %s", ze.getName()));
								try {
									ZipEntry outze = new ZipEntry(ze);
									// The copied entry keeps the source's compressed size, which
									// need not match what ZipOutputStream produces on
									// recompression; resetting it to -1 lets the output stream
									// compute its own value instead of raising a ZipException on
									// mismatch.
									outze.setCompressedSize(-1);
									outZip.putNextEntry(outze);
			    		        	int count;
			    		        	int bufferSize = 2048;
			    		        	byte[] buffer = new byte[2048];
			    		        	while ((count = baseZip.read(buffer, 0, bufferSize)) > 0) {
			    		                outZip.write(buffer, 0, count);
			    		            }
								} catch(Exception e) {
									e.printStackTrace();
								}
							}
						} catch(Exception ex) {
							ex.printStackTrace();
						} finally {
							baseZip.closeEntry();
						}
					}
					
					if(isCancelled()) {
						return false;
					}
					//append the update entries after the base entries
					if(sourceNames.size() > 0) {
						try {
							while((ze = zis.getNextEntry()) != null && !isCancelled()){
								if(sourceNames.size() == 0) {
									try {
										zis.closeEntry();
									} catch(Exception e) {
										e.printStackTrace();
									}
									break;
								}
								for(int i=0; i<sourceNames.size() && !isCancelled(); i++) {
									if(sourceNames.get(i).equals(ze.getName())) {
										//copy entry
				    					Log2.debug("PackResources", String.format("add new entry name = %s", ze.getName()));
										try {
					    		        	ZipEntry newze = new ZipEntry(ze);
					    		        	newze.setCompressedSize(-1);
					    		        	outZip.putNextEntry(newze);
					    		        	int count;
					    		        	int bufferSize = 2048;
					    		        	byte[] buffer = new byte[2048];
					    		        	while ((count = zis.read(buffer, 0, bufferSize)) > 0) {
					    		                outZip.write(buffer, 0, count);
					    		            }
										} catch(Exception e) {
											e.printStackTrace();
											// A failed update-entry copy deletes the temp file and
											// fails the task, whereas a failed base-entry copy
											// above is only logged and the merge continues.
											new File(tempFileName).delete();
											return false;
										}
										sourceNames.remove(i);
										break;
									}
								}
								try {
									zis.closeEntry();
								} catch(Exception e) {
									e.printStackTrace();
								}
							}
						} catch(Exception e) {
							e.printStackTrace();
						}
						
						if(isCancelled()) {
							return false;
						}
					}
				} catch(Exception ex) {
					ex.printStackTrace();
					new File(tempFileName).delete();
					return false;
				} finally {
					// Closing outZip writes the zip's central directory; this must finish before
					// the temp file is renamed, which is why replacement happens only after this
					// finally block.
					if(zis != null) {
						try {
							zis.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(sin != null) {
						try {
							sin.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(baseZip != null) {
						try {
							baseZip.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(outZip != null) {
						try {
							outZip.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(fout != null) {
						try {
							fout.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(din != null) {
						try {
							din.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(dis != null) {
						try {
							dis.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(cos != null) {
						try {
							cos.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					if(cis != null) {
						try {
							cis.close();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
	        	
	        	// Replacement runs in this order: delete the update file, delete the base, then
	        	// rename the temp file onto targetPath. If the base cannot be deleted or the
	        	// rename fails, the temp file is removed and false is returned.
	        	try {
	    			File tempFile = new File(tempFileName);
	    			File oldZip = new File(sourcePath);
	    			
	    			Log2.debug("PackResources", String.format("delete sourceZip (%s) = true", sourcePath));
	    			oldZip.delete();
	    			boolean deleteZipFile = dstFile.delete();
	    			if(deleteZipFile) {
	    				Log2.debug("PackResources", String.format("delete destZip (%s) = %s", targetPath, deleteZipFile));
	    				boolean renameZipTemp = tempFile.renameTo(dstFile);
	    				if(renameZipTemp) {
	    					Log2.debug("PackResources", String.format("rename tempZip (%s) = %s", tempFileName, renameZipTemp));
							return true;
						} else {
							Log2.debug("PackResources", String.format("rename tempZip (%s) = %s", tempFileName, renameZipTemp));
		    				tempFile.delete();
		    				return false;
						}
					} else {
	    				Log2.debug("PackResources", String.format("delete destZip (%s) = %s", targetPath, deleteZipFile));
	    				tempFile.delete();
						return false;
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
	        } else {
	        	Log2.info("PackResources", String.format("Empty update not needed"));
	        	return true;
	        }
		} catch(Exception ex) {
			// Any exception that reaches here falls through to the final return false.
			Log2.info("PackResources", "Checksum = "+dis.getChecksum().getValue());
			ex.printStackTrace();
		} finally {
			if(zis != null) {
				try {
					zis.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			if(sin != null) {
				try {
					sin.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			if(dis != null) {
				try {
					dis.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * Copies in 1 KB chunks; the nested finally blocks close the output and then the input even
	 * when a read or write throws, and the IOException propagates to the caller.
	 */
	private void copyFile(File src, File dst) throws IOException {
	    FileInputStream in = new FileInputStream(src);
	    try {
	        FileOutputStream out = new FileOutputStream(dst);
	        try {
	            // Transfer bytes from in to out
	            byte[] buf = new byte[1024];
	            int len;
	            while((len = in.read(buf)) > 0) {
	                out.write(buf, 0, len);
	            }
	        } finally {
	            out.close();
	        }
	    } finally {
	        in.close();
	    }
	}
	
	/**
	 * Turns the ".remove" text into entry names. It splits on "\n", trims each line (which also
	 * strips a trailing "\r"), skips blank lines, and drops one leading "/" or "\" so the names
	 * match zip entry names. Example: " /img/x.png\r" becomes "img/x.png". Null or empty input
	 * yields an empty list.
	 */
	private ArrayList<String> parseObsoleteNames(String removeFileContents) {
		ArrayList<String> obsoleteNames = new ArrayList<>();
		if(TextUtils.isEmpty(removeFileContents)) {
			return obsoleteNames;
		}
		Log2.info("PackResources", "[AssetsDownloadManager]: Removing obsolete files...\n");
		
		String[] removeFiles = removeFileContents.split("\n");
		for (String removeFile : removeFiles) {
			String name = removeFile.trim();
			Log2.debug("PackResources", String.format("read obsolete file name = %s", name));
			if(!TextUtils.isEmpty(name)) {
				if(name.startsWith("/") || name.startsWith("\\")) {
					name = name.substring(1);
				}
				Log2.debug("PackResources", String.format("add obsolete processing file name = %s", name));
				obsoleteNames.add(name);
			}
		}
		return obsoleteNames;
	}

}
