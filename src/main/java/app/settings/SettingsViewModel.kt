package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.blacklist.BlacklistLoader
import app.settings.blacklist.BlacklistWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import quarator.AppItem

/**
 * The app-bypass screen's view model: the installed apps, loaded once in the background, and the
 * use cases that read and save the blacklist (the apps switched off, left out of the tunnel).
 */
class SettingsViewModel(
    appListSource: AppListSource,
    @JvmField val blacklistLoader: BlacklistLoader,
    @JvmField val blacklistUpdates: BlacklistWriter,
) : ViewModel() {
    /**
     * Only this class writes the list; the screen sees it through the read-only apps.
     */
    private val mutableApps = MutableLiveData<List<AppItem>>()

    @JvmField
    val apps: LiveData<List<AppItem>> = mutableApps

    init {
        // postValue because the load runs on IO. The apps are read once, at construction, so apps
        // installed later appear only with a new view model.
        viewModelScope.launch(Dispatchers.IO) { mutableApps.postValue(appListSource.load()) }
    }
}
