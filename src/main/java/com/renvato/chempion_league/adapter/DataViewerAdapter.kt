/*
 * Shows a list of matches in a RecyclerView, one row per match taken from a single ModelMatches
 * object. A caller hands the data in through setModelMatches. The RecyclerView then asks
 * getItemCount how many rows there are and inflates item_matches rows in onCreateViewHolder.
 * onBindViewHolder fills each row with the home and away team names, the full-time score and the
 * parsed date of the match at that position. All methods share the one mModelMatches reference.
 */
package com.renvato.chempion_league.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.renvato.chempion_league.R
import com.renvato.chempion_league.models.ModelMatches
import com.renvato.chempion_league.preference.StaticData

class DataViewerAdapter : RecyclerView.Adapter<DataViewerAdapter.ViewHolder>() {
    private var mModelMatches: ModelMatches? = null

    /**
     * Only stores the reference; this method does not itself redraw the list.
     */
    fun setModelMatches(modelMatches: ModelMatches) {
        mModelMatches = modelMatches
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mLinearLayout = LayoutInflater.from(parent.context).inflate(R.layout.item_matches, parent,false) as LinearLayout
        return ViewHolder(mLinearLayout)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var mLinearLayout = holder.mLinearLayout
        // Views are looked up on every bind rather than cached in the ViewHolder.
        var tvHomeTeam = mLinearLayout.findViewById<TextView>(R.id.tv_home_team)!!
        var tvDateMatch = mLinearLayout.findViewById<TextView>(R.id.tv_date_match)!!
        var tvAwayTeam = mLinearLayout.findViewById<TextView>(R.id.tv_away_team)!!
        var tvScore = mLinearLayout.findViewById<TextView>(R.id.tv_score)!!


        // Binding requires matches, the match's teams, score, fullTime and utcDate to be non-null,
        // because each is read with !!.
        tvHomeTeam.text = mModelMatches!!.matches!![position].homeTeam!!.name
        tvAwayTeam.text = mModelMatches!!.matches!![position].awayTeam!!.name
        // A side with no full-time goals yet, as in an unplayed match, shows a dash: "-:-".
        tvScore.text =
            ""+ (mModelMatches!!.matches!![position].score!!.fullTime!!.homeTeam ?: "-") + ":" +
                    ""+ (mModelMatches!!.matches!![position].score!!.fullTime!!.awayTeam ?: "-")

        tvDateMatch.text = StaticData.getParsedDate(mModelMatches!!.matches!![position].utcDate!!)

    }

    override fun getItemCount(): Int {
        // Returns 0 until setModelMatches has supplied a model with a non-null matches list;
        // otherwise returns the model's count field.
        return if (mModelMatches != null && mModelMatches!!.matches != null) mModelMatches!!.count else 0
    }

    class ViewHolder(val mLinearLayout: LinearLayout) : RecyclerView.ViewHolder(mLinearLayout) {

    }
}
