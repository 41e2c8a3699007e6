package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The customer's home: the daily-life items and the food items, one page each.
 */
public class AAA_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaa_activity);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new Pages_Adapter(getSupportFragmentManager(), new Customer_Frag_First(), new Customer_frag_second()));
    }
}
