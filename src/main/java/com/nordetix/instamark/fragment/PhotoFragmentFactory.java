/*
 * Shows the photos of one type as a thumbnail grid and shares the selection with the hosting
 * PhotoActivity, which holds the mode and the selected photos. A long press switches to select
 * mode and toggles a photo. In select mode a tap toggles; otherwise it opens the single-photo
 * screen. The delete action passes all selected photos to PhotoManager, clears the selection and
 * asks the activity to refresh. The fragment is registered as a SelectionListener only while its
 * view exists.
 */
package com.nordetix.instamark.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.listener.SelectionListener;
import com.nordetix.instamark.manager.PhotoManager;
import com.nordetix.instamark.ui.PhotoActivity;
import com.nordetix.instamark.ui.PhotoMode;
import com.nordetix.instamark.ui.PhotoSingleActivity;
import com.nordetix.media.util.BitmapLoader;

import java.util.ArrayList;

/**
 * 一个标签页的照片网格：长按进入多选，点击打开单张浏览，菜单删除选中的照片
 */
public class PhotoFragmentFactory extends Fragment implements SelectionListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
    /**
     * The type taken from the arguments decides which photos PhotoManager returns, and it is
     * passed on to the single-photo screen.
     */
    private int typeId;
    private ArrayList<PhotoBean> photos = new ArrayList<PhotoBean>();
    private PhotoAdapter adapter;

    /**
     * The type goes into the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static Fragment newInstance(int typeId)
    {
        PhotoFragmentFactory fragment = new PhotoFragmentFactory();
        Bundle args = new Bundle();
        args.putInt("photo_type", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    private PhotoActivity getPhotoActivity()
    {
        return (PhotoActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // This is read before refresh, because refresh loads photos by typeId.
        typeId = getArguments().getInt("photo_type");
        setHasOptionsMenu(true);
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_photo_grid, container, false);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        grid.setOnItemLongClickListener(this);
        // Pairs with the unregister in onDestroyView, so the activity stops calling a grid whose
        // view is gone.
        getPhotoActivity().registerListener(this);
        refresh();
        return grid;
    }

    @Override
    public void onDestroyView()
    {
        getPhotoActivity().unregisterListener(this);
        super.onDestroyView();
    }

    /**
     * An unselected photo is added. When removing a selected photo returns true, the whole
     * selection is cleared as well. The grid is then redrawn so the check marks follow.
     */
    private void toggle(PhotoBean photo)
    {
        PhotoActivity activity = getPhotoActivity();
        if (!activity.isSelected(photo))
        {
            activity.addSelectedPhoto(photo);
        }
        else if (activity.removeSelectedPhoto(photo))
        {
            activity.clearSelection();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The mode is set before the toggle, so later taps toggle instead of opening the photo.
        getPhotoActivity().mode = PhotoMode.SELECT;
        toggle(photos.get(position));
        getPhotoActivity().deselectOthers(this);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (getPhotoActivity().mode == PhotoMode.SELECT)
        {
            toggle(photos.get(position));
        }
        else
        {
            Intent intent = new Intent(getActivity(), PhotoSingleActivity.class);
            intent.putExtra("photo_type", typeId);
            // The type and id together tell the single view which photo to show. Because the
            // activity starts it, the result goes to the activity and not to this fragment.
            intent.putExtra("photo_id", photos.get(position).getId());
            getActivity().startActivityForResult(intent, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_delete)
        {
            PhotoActivity activity = getPhotoActivity();
            // The selection is copied first, because it is cleared right after the delete.
            ArrayList<PhotoBean> selected = new ArrayList<PhotoBean>(activity.getSelectedPhotos());
            PhotoManager.getInstance().deletePhotos(selected.toArray(new PhotoBean[selected.size()]));
            activity.clearSelection();
            activity.refreshAll();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearSelection()
    {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh()
    {
        // Replaces the list with PhotoManager's current one for this type. The adapter reads the
        // photos field on each call, so the new list shows after the notify.
        photos = PhotoManager.getInstance().getPhotos(typeId);
        adapter.notifyDataSetChanged();
    }

    private class PhotoAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return photos.size();
        }

        @Override
        public Object getItem(int position)
        {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return photos.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                convertView = getLayoutInflater().inflate(R.layout.item_photo_grid, parent, false);
            }
            PhotoBean photo = photos.get(position);
            // Each bind decodes the file at this dimension's pixel size for both width and height.
            int size = getResources().getDimensionPixelSize(R.dimen.photo_grid_item_size);
            ((ImageView) convertView.findViewById(R.id.photo_grid_image)).setImageBitmap(
                    BitmapLoader.decodeScaledBitmap(photo.getPath(), size, size, 0));
            // The check mark reads the activity's shared selection, so a notifyDataSetChanged
            // after each selection change keeps it up to date.
            convertView.findViewById(R.id.photo_grid_check).setVisibility(
                    getPhotoActivity().isSelected(photo) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
