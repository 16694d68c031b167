/*
 * Shows a themed grid of country categories, each holding a list of newspaper front-page images
 * whose addresses are built for the current day, and opens a thumbnail gallery for the tapped
 * category. onCreate applies the theme, wires the grid click listener, starts the interstitial and
 * banner ad loads, and then calls init, which fills the categories field and sets the grid
 * adapter. A tap plays a zoom animation on the cell; when it ends, next sends the category at that
 * position, the theme and the title to the gallery activity. Analytics tracking follows onStart
 * and onStop.
 */
package com.ixmera.onlinegallery.sample;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmera.onlinegallery.GalleryThumbActivity;
import com.ixmera.onlinegallery.adapters.CategoriesGridAdapter;
import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;
import com.ixmera.onlinegallery.sample.models.CategoryItem;
import com.ixmera.onlinegallery.sample.models.ImageItem;
import com.ixmera.onlinegallery.themes.Themes;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.newspaper.press.covers.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class SampleAPP extends Activity {
    /**
     * Loaded in onCreate and shown by its own listener as soon as loading finishes.
     */
    private InterstitialAd interstitial;
    protected GridView grid;
    protected String title;
    protected TextView categoryTitle;
    protected int theme;
    /**
     * Built by init; grid positions index straight into this list, so its order is the order the
     * cells appear in.
     */
    private ArrayList<Category> categories;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme has to be set before setContentView, because the layout resource and the title
		// font are both chosen from it.
		theme =Themes.THEME1;
        title =getString(R.string.theme1);
		setContentView(Themes.getGridLayout(theme));
		grid = findViewById(R.id.grid);
		grid.setOnItemClickListener(gridItemListener);
		categoryTitle = findViewById(R.id.category_title);
		categoryTitle.setTypeface(Typeface.createFromAsset(getAssets(), Themes.getFont(theme)));
		categoryTitle.setText(title);
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Set an AdListener on the InterstitialAd.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // The interstitial is shown the moment it finishes loading, so it appears once per
                // onCreate without any user action.
                displayInterstitial();
            }
        });

        // The same request object is reused for the banner below.
        interstitial.loadAd(adRequest);

        // Look up the AdView as a resource and load a request.
        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(adRequest);


		// init runs last because it needs the grid found above to set its column count and
		// adapter.
		init();
	}


    public void displayInterstitial() {
        // If the ad is not ready, nothing is shown and nothing is retried.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

	

    /**
     * Created as a field initializer, so it already exists when onCreate registers it on the grid.
     */
    public AdapterView.OnItemClickListener gridItemListener = new AdapterView.OnItemClickListener() {
		@Override
        public void onItemClick(AdapterView<?> parent, final View view,
                final int position, long id) {

            Animation anim = AnimationUtils.loadAnimation(SampleAPP.this, R.anim.zoom_out);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Navigation waits for the animation to end, so the zoom plays fully before
                    // the gallery opens.
                    next(position);
                }

            });

            view.startAnimation(anim);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop so the tracker sees each visible span of this screen.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }


    protected void next(int position)
	{
        Intent intent = new Intent(this, GalleryThumbActivity.class);
        // Relies on the adapter showing the categories list in the same order. The extra keys are
        // string resources, so the receiving activity has to read them with the same resources.
        intent.putExtra(getString(R.string.category), categories.get(position));
		intent.putExtra(getString(R.string.THEME), theme);
		intent.putExtra(getString(R.string.TITLE_NAME),title);
        startActivity(intent);
	}

	private void init() {
        ArrayList<Image> imatges;
        categories = new ArrayList<Category>();

		// Time here uses the device's local time zone, which decides the date part of every cover
		// address.
		Time today = new Time();
		today.setToNow();

		String mes,dia;


		// Pads the day to two digits, so day 5 becomes "05" and day 12 stays "12".
		if (today.monthDay >= 1 && today.monthDay <= 9 ) dia = "0" +  today.monthDay;
        else dia = "" + today.monthDay;

		// Time.month counts from 0, so 1 is added; indices 0 to 8 are months 1 to 9 and need a
		// leading zero. For example, index 2 becomes "03".
		if (today.month >= 0 && today.month <= 8 ) mes = "0" + (today.month+1);
		else mes = "" + (today.month+1);
		
		String dateTo = "";
		// Either branch gives the year followed by mes and dia, so day 5 of month index 2 yields
		// the year then "0305", matching the date part of the file names.
		if (today.hour >= 0 && today.hour <= 8)

			dateTo = today.year +""+ (mes) +""+ (dia);
		else
			dateTo = today.year +""+ (mes) +""+ (dia);



        // The hour comes from a separate calendar pinned to Europe/Oslo, not from the device time
        // zone used for the date above.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Europe/Oslo"));
        int hours = cal.get(Calendar.HOUR_OF_DAY);

        // Between 0 and 6 o'clock every cover shows the night placeholder image.
        boolean nit = false;
        // The range is inclusive, so 06:59 still counts as night and 07:00 switches to the dated
        // covers.
        if (hours >= 0 && hours <= 6) nit= true;

        // While nit is true, every paper in every category shares this one placeholder address.
        String url_nit = "http://covers.example/portadas/img/fijas/nit.png";

		// Each paper follows the same steps: a new ImageItem, a display name, a path of a fixed
		// prefix plus dateTo plus ".png", then add. A fresh ImageItem is needed each time, or the
		// list would hold the same object repeatedly.
		imatges = new ArrayList<Image>();
		ImageItem img = new ImageItem();

        img.setName("THE TIMES");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/uk/portada_thetimes"+dateTo+".png");
        imatges.add(img);
		
		img = new ImageItem();
		img.setName("DAILY TELEGRAPH");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/uk/portada_dailytelegraph"+dateTo+".png");
        imatges.add(img);
		
		img = new ImageItem();
		img.setName("THE GUARDIAN");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/uk/portada_theguardian"+dateTo+".png");
        imatges.add(img);
		
		img = new ImageItem();
		img.setName("THE INDEPENDENT");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/uk/portada_theindependent"+dateTo+".png");
        imatges.add(img);
		
		img = new ImageItem();
		img.setName("THE SUN SPORT");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/uk/portada_thesunsport"+dateTo+".png");
        imatges.add(img);
		
		
		// All three categories get the same "dsc1" and 0 arguments; only the name resource, the
		// drawable and the image list differ.
		CategoryItem family1 = new CategoryItem(getString(R.string.Uk),R.drawable.uk, "dsc1",0,imatges);

        // Categoria 2
        imatges = new ArrayList<Image>();
        // imatges was reassigned to a new list just above, so the first category keeps its own
        // list rather than sharing this one.
        img = new ImageItem();

        img.setName("TAZ.DIE TAGESZEITUNG");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/germany/portada_taz"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("BILD");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/germany/portada_bild"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("FRANKFURTER ALLGEMEINE");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/germany/portada_faz"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("DIE WELT");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/germany/portada_welt"+dateTo+".png");
        imatges.add(img);

        CategoryItem family2 = new CategoryItem(getString(R.string.Germany),R.drawable.germany, "dsc1",0,imatges);

        // Categoria 3
        imatges = new ArrayList<Image>();
        // The third category follows the same per-paper pattern, with prefixes under the spain
        // folder.
        img = new ImageItem();
        img.setName("LA VANGUARDIA");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_lavanguardia"+dateTo+".png");
        imatges.add(img);


        img = new ImageItem();
        img.setName("EL PAIS");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_elpais"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("ABC");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_abc"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("LA RAZON");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_larazon"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("EL MUNDO");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_elmundo"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("EL PERIODICO");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_elperiodico"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("LA VOZ DE GALICIA");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_vozgalicia"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("CANARIAS 7");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_canarias7"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("LEVANTE");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_levante"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("DIARIO VASCO");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_diario_vasco"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("DIARIO DE SEVILLA");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_diario_sevilla"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("FARO DE VIGO");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_farovigo"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("ALTOARAGON");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_altoaragon"+dateTo+".png");
        imatges.add(img);

        img = new ImageItem();
        img.setName("EXPANSION");
        if (nit) img.setPath(url_nit);
        else img.setPath("http://covers.example/portadas/img/portadas/spain/portada_expansion"+dateTo+".png");
        imatges.add(img);

        // This is the longest list, with thirteen papers.
        CategoryItem family3 = new CategoryItem(getString(R.string.Spain),R.drawable.spain, "dsc1",0,imatges);

        // Categories are added in reverse order of building, so the last one built sits at grid
        // position 0 and the first one built ends up last.
        categories.add(family3);
        categories.add(family2);
        categories.add(family1);


		// The column count comes from the theme, and the adapter gets the same categories list,
		// which keeps grid positions and next in step.
		grid.setNumColumns(Themes.getNumberOfCategoryColumns(theme));
        grid.setAdapter(new CategoriesGridAdapter(this, categories, theme));
	}

}
