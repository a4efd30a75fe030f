/*
 * Gets pictures from the camera or a photo picker, shows them, and shrinks each one into a JPEG in
 * the external storage myImage folder on a background task. A permission check leads to
 * hasCameraAccess or hasPictureAccess, which start the camera or SelectPhotoActivity for a result.
 * The subclass then calls one of the show methods, which show a loading progress and start
 * ZipStrAsyncTask or ZipStrsAsyncTask. Each task sends message 100 to handler to hide the
 * progress, then passes its result to the abstract ZipStrIsFinish or ZipStrsIsFinish. The camera
 * path keeps the target path in fileName between onTakeCamera and the later show call, and the
 * picker path keeps its array in photos until permission is granted.
 */
package com.cytador.base;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.selectphotos.SelectPhotoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public abstract class BaseTikTAddPhotoFragment extends HttpTikTFragment {


	/**
	 * Path that onTakeCamera asks the camera to write to; showPhotos and showSignlePhoto read it
	 * after the camera returns, so it must be set by onTakeCamera first.
	 */
	protected String fileName;

	/**
	 * Used for both the camera and the storage permission request, so onRequestPermissionsResult
	 * decides what to do by permission name, not by code.
	 */
	protected int MY_PERMISSIONS_REQUEST_CAMERA = 10011;
	protected int REQ_Camear = 1101;
	protected int REQ_Photos = 1103;
	protected boolean hasPhoto = false;
	/**
	 * Kept here because hasPictureAccess may run later, from the permission callback, and needs
	 * the array passed to requestPictureAccess.
	 */
	private String[] photos;

	// fragment 拍照
	protected void requestCameraAccess() {
		// When permission is already held, the camera starts at once; otherwise it starts from
		// onRequestPermissionsResult once the user grants it.
		Log.e("TAG", "requestCameraAccess");
		if (ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(
					new String[]{Manifest.permission.CAMERA},
					MY_PERMISSIONS_REQUEST_CAMERA);
			ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
					Manifest.permission.CAMERA);
		} else {
			hasCameraAccess();
		}
	}


	// fragment 访问照片
	protected void requestPictureAccess(String[] pic) {
		// Stored before the check so that both the direct call and the permission callback hand
		// the same array to toSelectPhotos.
		photos = pic;
		Log.e("TAG", "requestCameraAccess");
		if (ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					MY_PERMISSIONS_REQUEST_CAMERA);
			ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
					Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} else {
			hasPictureAccess();
		}
	}


	/**
	 * 所有照片选择完成后调用
	 */
	protected void onPhotoFinish() {
	}

	/**
	 * 压缩图片
	 */
	private String zipPhoto(String old_uri) {
		// Returns the path the compressed JPEG is written to, or null when old_uri is null or the
		// picture could not be read or written.
		String new_filename = null;
		if (old_uri != null) {
			Log.i("TAG", "压缩原图的路径==" + old_uri);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			Date curDate = new Date(System.currentTimeMillis());
			// Two random characters plus a per-second time stamp, so two pictures compressed in
			// the same second rarely get the same name; the "_new.jpg" ending is what
			// ZipStrsAsyncTask uses to skip files already compressed.
			String fileStamp = RandomString(2) + sdf.format(curDate);
			new_filename = Environment
					.getExternalStorageDirectory()
					+ "/myImage/" + fileStamp + "_new.jpg";
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// First pass reads only the width and height, with no pixel memory; if the read fails
			// both stay 0 and the scale below stays 1.
			opts.inJustDecodeBounds = true;
			int imgX = 0, imgY = 0;
			try {
				FileInputStream boundsStream = new FileInputStream(old_uri);
				BitmapFactory.decodeStream(boundsStream, null,
						opts);
				imgY = opts.outHeight;
				imgX = opts.outWidth;
				Log.i("TAG", "zipPhoto: opts.outWidth==" + opts.outWidth);
				Log.i("TAG", "zipPhoto: opts.outHeight==" + opts.outHeight);
				boundsStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			FileOutputStream fos = null;
			FileInputStream fis = null;
			opts = new BitmapFactory.Options();

			int hh = 800;// 这里设置高度为800
			int ww = 600;// 这里设置宽度为600
			// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
			int be = 1;// be=1表示不缩放
			// Scales by the longer side against 600 wide or 800 high. Example: 3000x2000 gives
			// 3000/600 = 5; 1500x2400 gives 2400/800 = 3; 500x400 keeps 1. Integer division can
			// round down to 0 only if the size is under the limit, which the check below turns
			// back into 1.
			if (imgX >= imgY && imgX > ww) {// 如果宽度大的话根据宽度固定大小缩放
				be = imgX / ww;
			} else if (imgX < imgY && imgY > hh) {// 如果高度高的话根据高度固定大小缩放
				be = imgY / hh;
			}
			if (be <= 0) {
				be = 1;
			}
			Log.i("TAG", "zipPhoto: be==" + be);

			opts.inSampleSize = be;// 设置缩放比例

			opts.inPurgeable = true;
			opts.inInputShareable = true;

			try {
				// 压缩好比例大小后再进行质量压缩
				fis = new FileInputStream(old_uri);
				// A null bitmap means the file could not be decoded as an image, so nothing is
				// written and null is returned.
				Bitmap bitmap = BitmapFactory.decodeStream(fis, null, opts);
				if (bitmap == null) {// 不是图片，不写文件
					return null;
				}
				fos = new FileOutputStream(new_filename);
				// Quality 60 is the second, quality-based shrink after the size reduction from the
				// sample size.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
				bitmap.recycle();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				new_filename = null;
			} finally {
				try {
					fis.close();
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("TAG", "Exception==" + e);
				}
			}
		}
		return new_filename;
	}

	public String RandomString(int length) {
		String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			// Index 0 to 61 covers all 62 characters of str.
			int number = random.nextInt(62);
			sb.append(str.charAt(number));
		}
		return sb.toString();
	}

	/**
	 * 删除图片
	 */
	protected void removePic(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("是否删除此图片?");
		builder.setTitle("提示");
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the confirm button calls the subclass hook with the tapped
						// position; cancel only closes the dialog.
						afterRemovePicClick(position);
						dialog.dismiss();
					}
				});
		builder.create().show();
	}


	protected void afterRemovePicClick(int position) {
	}


	/**
	 * Created on the fragment's thread, so message 100 sent from a task's background thread hides
	 * the progress on this thread instead.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 100:
					hidenLoadingProgress();
					break;
				default:
					break;
			}
		}
	};


	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
			for (int i = 0; i < permissions.length; i++) {
				String permission = permissions[i];
				// The permission name picks the follow-up; -1 is the denied value, and both
				// non-granted branches show the same toast.
				switch (permission) {
					case Manifest.permission.RECORD_AUDIO:
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						} else if (grantResults[i] == -1) {
							showToast(getActivity(),
									"应用没有访问麦克风的权限，请授权！");
						} else {
							showToast(getActivity(),
									"应用没有访问麦克风的权限，请授权！");
						}
						break;
					case Manifest.permission.CAMERA:
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
							hasCameraAccess();
						} else if (grantResults[i] == -1) {
							showToast(getActivity(), "应用没有拍照权限，请授权！");
						} else {
							showToast(getActivity(), "应用没有拍照权限，请授权！");
						}
						break;
					case Manifest.permission.WRITE_EXTERNAL_STORAGE:
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
							hasPictureAccess();
						} else if (grantResults[i] == -1) {
							showToast(getActivity(), "应用没有访问相册的权限，请授权！");
						} else {
							showToast(getActivity(), "应用没有访问相册的权限，请授权！");
						}
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * 拥有拍照权限，回调后进行拍照
	 */
	protected void hasCameraAccess() {
		onTakeCamera(REQ_Camear);
	}


	/**
	 * 拥有访问相册权限，回调后进行相册权限
	 */
	protected void hasPictureAccess() {
		toSelectPhotos(photos);
	}


	/**
	 * 调用相机，请求码表示为传回的标识
	 */
	protected void onTakeCamera(final int requestCode) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File f = new File(Environment.getExternalStorageDirectory() + "/myImage/");
			if (!f.exists()) {
				f.mkdirs();
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			Date curDate = new Date(System.currentTimeMillis());
			String timeStamp = sdf.format(curDate);
			// Named by time stamp to the second; the folder is created above so the camera can
			// write into it.
			fileName = Environment.getExternalStorageDirectory()
					+ "/myImage/" + timeStamp + ".jpg";
			Log.i("Tag", "photo fileName==" + fileName);
			Uri uriForFile = Uri.fromFile(new File(fileName));
			Log.i("TAg", uriForFile.getPath());
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			//当Android版本小于7的时候使用之前的
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
				startActivityForResult(intent, requestCode);
			} else {  //when the android version is >= 7.0
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, uriForFile.getPath());

				Uri contentUri = getContext().getContentResolver()
						.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				Log.i("TAG", contentUri.getPath());

				intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
				startActivityForResult(intent, requestCode);
			}
			Log.e("TAG", "SD card is ok");
		} else {
			Log.e("TAG", "SD card is not avaiable/writeable right now.");
			Toast.makeText(getActivity(), "存储卡不可用", Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * 添加拍照后的图片到列表
	 */
	protected void showPhotos(AddPhotosGridView addPhotosGridView, List<String> mImgsList) {
		// Adds the camera file as it was taken; the compressed path arrives later through
		// ZipStrIsFinish.
		mImgsList.add(fileName);
		addPhotosGridView.refreshImgsList(mImgsList);
		hasPhoto = true;
		//压缩图片
		ZipStrAsyncTask zipStrAsyncTask = new ZipStrAsyncTask(fileName);
		zipStrAsyncTask.execute();
		showLoadingProgress(getActivity());
	}

	/**
	 * 添加相册图片到列表
	 */
	protected void showPictrues(AddPhotosGridView addPhotosGridView, String[] strings, List<String> mImgsList) {
		// The list is rebuilt from the non-null entries only, while the task gets the full array
		// so its result lines up index for index with strings.
		mImgsList.clear();
		for (String string : strings) {
			if (string != null) {
				mImgsList.add(string);
			}
		}
		addPhotosGridView.refreshImgsList(mImgsList);
		hasPhoto = true;
		//压缩图片
		ZipStrsAsyncTask zipStrsAsyncTask = new ZipStrsAsyncTask(strings);
		zipStrsAsyncTask.execute();
		showLoadingProgress(getActivity());
	}


	/**
	 * 显示单张图片,
	 */
	protected void showSignlePhoto(ImageView addPhotosIv) {
		// Shows the camera picture and compresses it; fileName must already hold the path set by
		// onTakeCamera.
		Glide.with(this).load(fileName).into(addPhotosIv);
		hasPhoto = true;
		ZipStrAsyncTask zipStrAsyncTask = new ZipStrAsyncTask(fileName);
		zipStrAsyncTask.execute();
		showLoadingProgress(getActivity());
	}

	/**
	 * 显示单张图片,
	 */
	protected void showSignlePicture(ImageView addPhotosIv, String photo) {
		// Same as showSignlePhoto but for a path given by the caller, such as one returned by the
		// picker.
		Glide.with(this).load(photo).into(addPhotosIv);
		hasPhoto = true;
		ZipStrAsyncTask zipStrAsyncTask = new ZipStrAsyncTask(photo);
		zipStrAsyncTask.execute();
		showLoadingProgress(getActivity());
	}


	protected void toSelectPhotos(String[] pic_paths) {
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File f = new File(Environment.getExternalStorageDirectory()+"/myImage/");
			if(!f.exists())
			{
				f.mkdirs();
				Log.e("TAG","file.exists()=="+f.mkdirs());
			}


			Bundle bundle=new Bundle();
			//空值为几个，返回多少个
			int count = 0;
			// Counts empty or null entries; for {"a", "", null} count is 2, passed as "count" next
			// to the full array.
			for (int i = 0; i < pic_paths.length; i++) {
				if (TextUtils.isEmpty(pic_paths[i])) {
					count++;        //其中的空值的个数
					Log.i("Tag", "count==" + count);
				}
			}
			bundle.putInt("count", count);
			bundle.putStringArray("pic_list", pic_paths);
			Intent intent = new Intent(getActivity(),
					SelectPhotoActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent,REQ_Photos);
		}else {
			Log.e("TAG", "SD card is not avaiable/writeable right now.");
			showToast(getActivity(),"存储卡不可用");
			return;
		}

	}

	public class ZipStrAsyncTask extends AsyncTask<String, Integer, String> {
		/**
		 * One path to compress, set at construction; the params of execute are not used.
		 */
		String needZip_str;

		public ZipStrAsyncTask(String filename) {
			this.needZip_str = filename;
		}

		@Override
		protected String doInBackground(String... params) {
			String zip_path = zipPhoto(needZip_str);       //压缩图片的路径
			Log.e("TAG", "zip_path==" + zip_path);
			// Sent before returning, so the progress is hidden through handler before
			// onPostExecute hands the result on.
			handler.sendEmptyMessage(100);
			return zip_path;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			ZipStrIsFinish(s);
		}
	}

	/**
	 * Called on the main thread with the compressed path, or null when compression produced no
	 * file.
	 */
	protected abstract void ZipStrIsFinish(String s);

	public class ZipStrsAsyncTask extends AsyncTask<String, Integer, String> {
		String needZip_str[];
		String save_str[];
		public ZipStrsAsyncTask(String[] strings) {
			needZip_str = strings;
			// Same length as the input, so each result keeps the slot of its source path.
			this.save_str = new String[strings.length];
		}

		@Override
		protected String doInBackground(String... params) {
			//需要压缩图片的路径
			for (int i = 0; i < needZip_str.length; i++) {
				// Paths ending in "new.jpg" are treated as already compressed by zipPhoto and are
				// copied across, so a repeated selection is not shrunk twice; a failed compression
				// leaves null in that slot.
				if (!TextUtils.isEmpty(needZip_str[i]) && !needZip_str[i].endsWith("new.jpg")) {      //如果路径不是空，并且不包含new.jpg结尾的
					//压缩图片
					String zip_path = zipPhoto(needZip_str[i]);
					save_str[i]=zip_path;
					Log.e("TAG", "zip_path==" + zip_path);
				}else {
					// Empty entries are also copied as they are, keeping the slot empty.
					save_str[i]=needZip_str[i];
					Log.e("TAG", "save_str no need zip==" + needZip_str[i]);
				}
			}
			handler.sendEmptyMessage(100);
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			ZipStrsIsFinish(save_str);
			Log.e("TAG", "图片数组已全部压缩完成==");
		}
	}

	/**
	 * Receives the array built by ZipStrsAsyncTask, one entry for each input path.
	 */
	protected abstract void ZipStrsIsFinish(String[] save_str);
}
