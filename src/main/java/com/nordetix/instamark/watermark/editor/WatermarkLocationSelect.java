/*
 * Location picker that lists venues from VenueManager and hands a choice back through a static
 * LocationSelectCallback. open stores the callback and then starts the activity. onCreate fills
 * venues from either the manager's search results or its plain list, depending on the restored
 * searching flag. It then wires the search box, list and buttons to their listener classes and
 * registers for venue updates. onVenuesLoaded swaps in new results and asks the handler to
 * refresh. onSaveInstanceState keeps the search state across recreation, and onDestroy
 * unregisters.
 */
package com.nordetix.instamark.watermark.editor;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.tracking.WatermarkTracker;
import com.nordetix.instamark.ui.BaseActivity;
import com.nordetix.venue.Venue;
import com.nordetix.venue.VenueListener;
import com.nordetix.venue.VenueType;

import java.util.ArrayList;
import java.util.List;

public class WatermarkLocationSelect extends BaseActivity implements VenueListener {

    /**
     * Formats a distance with an m suffix, so 250 becomes 250m.
     */
    String formatDistance(int distance) {
        return String.format("%dm", distance);
    }

    /**
     * Drops the static callback so it no longer refers to the caller after the selection ends.
     */
    static void clearCallback() {
        locationCallback = null;
    }

    public static void open(Context context, LocationSelectCallback locationCallback) {
        WatermarkLocationSelect.locationCallback = locationCallback;
        context.startActivity(new Intent(context, WatermarkLocationSelect.class));
    }

    @Override
    public void onSearchFailed(String cause) {
    }

    @Override
    public void onVenuesLoaded(List venues, String searchString) {
        // Clears and then copies, so the venues field keeps pointing at the same List instance.
        this.venues.clear();
        this.venues.addAll(venues);
        // A non-null search string inserts a venue of type add at index 0 that uses the typed text
        // as name, address and city. A search for Cafe therefore lists that Cafe entry first,
        // followed by the results. This branch always posts a refresh.
        if (searchString != null) {
            selectedVenue = new Venue();
            selectedVenue.setName(searchString);
            selectedVenue.setAddress(searchString);
            selectedVenue.setCity(searchString);
            selectedVenue.setType(VenueType.add);
            this.venues.add(0, selectedVenue);
            handler.sendEmptyMessage(0);
        } else if (!loading) {
            handler.sendEmptyMessage(0);
        }
    }

    boolean searching = false;
    String lastSearchString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WatermarkTracker.trackLocationSelect(this);
        // These literal keys must match searchKey and lastStringKey, which onSaveInstanceState
        // writes.
        if (savedInstanceState != null) {
            searching = savedInstanceState.getBoolean("search");
            lastSearchString = savedInstanceState.getString("last_string");
        }
        ActionBar actionbar = getActionBar();
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.watermark_text_location_editor);

        context = this;
        venues = new ArrayList();
        List venuesFromDb = null;
        // Restored search mode shows the manager's last search results instead of the plain venue
        // list; a null result leaves the list empty.
        if (searching) {
            venuesFromDb = VenueManager.getInstance(context).getSearchVenues();
        } else {
            venuesFromDb = VenueManager.getInstance(context).getVenues();
        }
        if (venuesFromDb != null) {
            venues.addAll(venuesFromDb);
        }
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        magnifier = (ImageView)findViewById(R.id.imageViewMagnifier);
        Button cancelButton = (Button)findViewById(R.id.button_edit_text_search_cancel);
        cancelButton.setOnClickListener(new SearchCancelClickListener(this, cancelButton));
        errorView = findViewById(R.id.location_error);
        errorView.setVisibility(View.GONE);
        searchEdit = (EditText)findViewById(R.id.edit_text_location_edit);
        searchEdit.setOnEditorActionListener(editorActionListener);
        searchEdit.setHint(R.string.watermark_editor_location_search);
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnClickListener(new SearchEditClickListener(this));
        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        venueList = (ListView)findViewById(R.id.list_venue);
        venueList.setOnItemClickListener(new VenueItemClickListener(this));
        this.cancelButton = (Button)findViewById(R.id.button_edit_text_search_cancel);
        this.cancelButton.setOnClickListener(new CancelButtonClickListener(this));
        venueAdapter = new VenueAdapter(this);
        venueList.setAdapter(venueAdapter);
        // Registered last, after venues and the adapter exist, so an update has a list to fill.
        VenueManager.getInstance(context).addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate so the manager stops calling back into this finished
        // activity.
        VenueManager.getInstance(context).removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    List venues;
    VenueAdapter venueAdapter;
    private ListView venueList;
    /**
     * Static so open can hand the callback over before the activity exists; clearCallback resets
     * it.
     */
    static LocationSelectCallback locationCallback = null;
    Context context;
    EditText searchEdit;
    TextView statusText;
    /**
     * Built during field initialization, before onCreate runs, with this activity as its owner.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * While this is true, onVenuesLoaded without a search string posts no refresh.
     */
    boolean loading = false;

    private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

    ImageView magnifier = null;
    View errorView = null;

    ProgressBar progressBar;

    private final String searchKey = "search";
    private final String lastStringKey = "last_string";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(searchKey, searching);
        // Saves the current text of the box, which onCreate reads back into lastSearchString.
        outState.putString(lastStringKey, searchEdit.getText().toString());
    }

    /**
     * Holds the add entry that onVenuesLoaded made for the last search.
     */
    Venue selectedVenue = null;

    Button cancelButton = null;

    /**
     * Receives message 0 from onVenuesLoaded to refresh the list.
     */
    private Handler handler = new VenueRefreshHandler(this);

}
