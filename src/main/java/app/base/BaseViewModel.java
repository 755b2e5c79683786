/*
 * Gives each screen's view model shared screen state and a keyed request mechanism. Subclasses
 * fill requestMap and resultMap during construction, and load attaches the chosen key's Resource
 * stream to the single result stream before firing that key's trigger. Screens observe getResult
 * and the observable fields, so one view model can switch between several requests while the
 * screen keeps a single observer.
 */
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
import item.StatusItem;

/**
 * ViewModel 基类
 *
 * <p>The one base of the app's view models. When it is made it runs {@link #init()} (services),
 * {@link #onCreate()} (observable state) and {@link #release()} (where a view model registers its
 * named requests, as SongViewModel does), and it holds what the base activities bind: the
 * load state and status item, the paging state (request type 1 first load, 2 refresh, 3 load more;
 * page index; page count; refresh and load-more switches) and the named requests with their
 * results. {@link #load(Object)} starts the request registered under a key; its results reach
 * {@link #getResult()}.
 */
public abstract class BaseViewModel extends ViewModel {

    public final ObservableField<LoadState> loadState = new ObservableField<>(LoadState.LOADING);
    public final ObservableField<StatusItem> statusItem = new ObservableField<>();

    public final ObservableInt requestType = new ObservableInt(1);
    public final ObservableInt pageIndex = new ObservableInt(1);
    public final ObservableInt pageCount = new ObservableInt(0);
    public final ObservableBoolean enableRefresh = new ObservableBoolean(true);
    public final ObservableBoolean enableLoadMore = new ObservableBoolean(false);
    /** The page a screen that pages by itself (the song library) asks for next. */
    public final Paging pageInfo = new Paging();

    /** Request triggers by key; setting a value calls the request with it. */
    public final Map<String, MediatorLiveData> requestMap = new HashMap<>();
    /** The Resource streams of those requests, under the same keys. */
    public final Map<String, MediatorLiveData> resultMap = new HashMap<>();

    public final MediatorLiveData<Resource> result = new MediatorLiveData<>();

    /**
     * These run from the base constructor, before the subclass's own field initializers and
     * constructor body, so init, onCreate and release must not rely on fields the subclass
     * initializes in its declarations.
     */
    public BaseViewModel() {
        init();
        onCreate();
        release();
    }

    public abstract void init();

    public void onCreate() {
    }

    public abstract void release();

    public LiveData<Resource> getResult() {
        return result;
    }

    /** Hook run before the screen observes the results; nothing to prepare by default. */
    public void prepare(Object key) {
    }

    /** Starts the request registered under key (its API method is called without arguments). */
    public void load(Object key) {
        MediatorLiveData request = requestMap.get(key);
        // An unregistered key does nothing, and result keeps its current sources.
        if (request == null) {
            return;
        }
        MediatorLiveData<Resource> source = resultMap.get(key);
        // Removing before adding leaves exactly one link from this source to result, so loading a
        // key again does not forward each value twice; sources of keys loaded earlier stay
        // attached.
        if (source != null) {
            result.removeSource(source);
            result.addSource(source, result::setValue);
        }
        // Setting the trigger notifies its observers even when the value is null again, so the
        // same key can be reloaded; LiveData requires this call on the main thread.
        request.setValue(null);
    }

    public void setRequestType(int type) {
        requestType.set(type);
    }

    public void setPageIndex(int index) {
        pageIndex.set(index);
    }

    public void setPageNum(int pageNum) {
        pageInfo.pageNum = pageNum;
    }

    public static class Paging {
        public int pageNum = 1;
    }
}
