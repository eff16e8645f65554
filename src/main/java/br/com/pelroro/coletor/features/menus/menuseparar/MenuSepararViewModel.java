package br.com.pelroro.coletor.features.menus.menuseparar;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * MenuSeparar only obtains this view model: the menu makes no server call of its own, and the
 * pending task arrives ready in the "pendencia" extra.
 */
public class MenuSepararViewModel extends AndroidViewModel {

	public MenuSepararViewModel(@NonNull Application application) {
		super(application);
	}
}
