package app.base;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.altavex.network.vo.LoadState;

import java.util.HashMap;
import java.util.Map;

import data.Resource;
import item.ImageItem;

/**
 * ViewModel 基类
 *
 * <p>The one base of the app's view models. It runs {@link #init()} and {@link #onCreate()} when it
 * is made and {@link #release()} when it is cleared, and holds what the base activities bind: the
 * load state and status item, the paging state (request type 1 first load, 2 refresh, 3 load more;
 * page index; page count; refresh and load-more switches) and the named requests with their
 * results. {@link #load(Object)} starts the request registered under a key; its results reach
 * {@link #getResult()}.
 */
public abstract class BaseViewModel extends ViewModel {

    public final ObservableField<LoadState> loadState = new ObservableField<>(LoadState.LOADING);
    public final ObservableField<ImageItem> statusItem = new ObservableField<>();

    public final ObservableInt requestType = new ObservableInt(1);
    public final ObservableInt pageIndex = new ObservableInt(1);
    public final ObservableInt pageCount = new ObservableInt(0);
    public final ObservableBoolean enableRefresh = new ObservableBoolean(true);
    public final ObservableBoolean enableLoadMore = new ObservableBoolean(false);

    /** Request triggers by key; setting a value calls the request with it. */
    public final Map<String, MediatorLiveData> requestMap = new HashMap<>();
    /** The Resource streams of those requests, under the same keys. */
    public final Map<String, MediatorLiveData> resultMap = new HashMap<>();

    public final MediatorLiveData<Resource> result = new MediatorLiveData<>();

    public BaseViewModel() {
        init();
        onCreate();
    }

    public abstract void init();

    public void onCreate() {
    }

    public abstract void release();

    @Override
    public void onCleared() {
        super.onCleared();
        release();
    }

    public LiveData<Resource> getResult() {
        return result;
    }

    /** Hook run before the screen observes the results; nothing to prepare by default. */
    public void prepare(Object key) {
    }

    /** Starts the request registered under key, with key as its argument. */
    public void load(Object key) {
        MediatorLiveData request = requestMap.get(key);
        if (request == null) {
            return;
        }
        MediatorLiveData<Resource> source = resultMap.get(key);
        if (source != null) {
            result.removeSource(source);
            result.addSource(source, result::setValue);
        }
        request.setValue(key);
    }

    public void setRequestType(int type) {
        requestType.set(type);
    }

    public void setPageIndex(int index) {
        pageIndex.set(index);
    }
}
