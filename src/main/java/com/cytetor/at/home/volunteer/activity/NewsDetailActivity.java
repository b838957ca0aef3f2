/*
 * Displays one news item, passed whole in the "newsBean" extra. It reads the title, text, date and
 * image URL from the RequestBean fields that NewsAdapter fills, and closes when the back button is
 * tapped.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.RequestBean;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytetor.at.home.volunteer.R;

/**
 * Shows the news item passed as "newsBean", in the fields NewsAdapter uses for it.
 */
public class NewsDetailActivity extends AppCompatActivity
{
    public ImageView ivNews;
    public TextView tvNewsTittle;
    public TextView tvNewsDescription;
    public TextView tvNewsTime;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Binding must come before the setText calls, which use the fields it fills.
        ButterKnife.bind(this);

        RequestBean news = (RequestBean) getIntent().getSerializableExtra("newsBean");
        tvNewsTittle.setText(news.requestId);
        tvNewsDescription.setText(news.address);
        tvNewsTime.setText(news.status);
        // Glide shows the placeholder until the image at the description URL loads, and it ties
        // the load to this activity's lifecycle.
        Glide.with(this).load(news.description).placeholder(R.drawable.placeholder).into(ivNews);
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
