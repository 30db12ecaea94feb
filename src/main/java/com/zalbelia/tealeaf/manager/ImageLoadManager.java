/*
 * Wraps the global Universal Image Loader so images can be shown or fetched with one shared set of
 * options: memory and disk caching, plus a default image on failure. The private constructor
 * configures and initializes the global ImageLoader once, and the display and load methods then
 * all reuse the options built there. The default image resource is kept in a static field so
 * displayImage can show it for empty URLs without calling the loader.
 */
package com.zalbelia.tealeaf.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 *
 * 图片加载器，运用内存缓存和磁盘同时缓存
 *
 */
public class ImageLoadManager {

	private static ImageLoadManager instance;
	/**
	 * Static, so it is shared across instances and starts at 0 before the first getInstance call.
	 */
	private static int mDefaultImage;
	private Context context;
	private DisplayImageOptions options;//这个类用于配置在调用显示，加载和解码图像时会使用到的选项。
	//第二步，提供init方法
	private ImageLoadManager(Context context, int defaultImage) {
		this.context = context;
		mDefaultImage = defaultImage;
		// This also initializes the process-wide ImageLoader singleton, which every method here
		// relies on.
		initImageLoader(defaultImage);
	}
	//第三步，提供单例getInstance实例化对象
	public synchronized static ImageLoadManager getInstance(Context context, int defaultImage) {
		// An instance is built only when none exists and the requested default image differs from
		// the stored one. For example, a first call with a non-zero resource id creates it, and
		// later calls return the stored instance.
		if (instance == null && mDefaultImage != defaultImage) {
			instance = new ImageLoadManager(context, defaultImage);
		}
		return instance;
	}
	//第四步，初始化加载图片，设置图片
	private void initImageLoader(int defaultImage) {
		// ImageLoaderConfiguration中读取你设置的配置,
		//配置成员变量的设置,形成ImageLoaderConfiguration的一个最终对象
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				// 设置内存缓存的图片最大宽高
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(10)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				// 设置磁盘缓存
				.discCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(200)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs().build();
		// 初始化ImageLoader,根据configuration来初始化
		ImageLoader.getInstance().init(configuration);

		//DisplayImageOptions就是所有的配置项,在这里可以对load进行配置,比如是否缓存，缓存的方式等等
		// 创造自己的 DisplayImageOptions

		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showImageOnFail(defaultImage).build();

	}
	//第五步：加载图片

	/**
	 * 封装加载 图片的过程 比较好
	 *
	 * @param url
	 * @param imageView
	 */
	public void displayImage(String url, ImageView imageView) {
		// An empty or null URL bypasses the loader and sets the default image directly.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(mDefaultImage);

		} else {
			ImageLoader.getInstance().displayImage(url, imageView, options);
		}

	}

	/**
	 * @param uri
	 * @param listener
	 *            异步加载图片
	 */
	public void loadImage(String uri, ImageLoadingListener listener) {
		// An empty URI is ignored, so the listener is never called in that case.
		if (!TextUtils.isEmpty(uri)) {
			ImageLoader.getInstance().loadImage(uri, options, listener);
		}
	}

	/**
	 * @param uri
	 * @return
	 *            同步加载图片
	 */
	public Bitmap loadImageSyn(String uri) {
		if (TextUtils.isEmpty(uri)) {
			return null;
		}
		// loadImageSync blocks the calling thread until the image has been loaded from the cache
		// or the network, or has failed to load.
		return ImageLoader.getInstance().loadImageSync(uri, options);
	}





}
