package app.sharecard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.lanvomex.model.ImportantTimingsPayload
import app.lanvomex.model.SunMoonItem
import app.lanvomex.model.SunMoonPayload
import app.lanvomex.model.TimingGroup
import app.lanvomex.model.TimingItem
import app.lorsanix.detail.LorsanixDetailCards
import app.lorsanix.detail.TimingsSection
import app.lorsanix.detail.drawLorsanixSection

/** The timings share card's body: its auspicious and inauspicious timings, then its sun and moon times. */
@Composable
fun DetailSection(card: TimingsShareCard) {
    Column {
        TimingsSection(
            ImportantTimingsPayload(TimingGroup(items = card.auspicious.filterIsInstance<TimingItem>()), TimingGroup(items = card.inauspicious.filterIsInstance<TimingItem>())),
            {},
        )
        if (card.sunMoon.isNotEmpty()) LorsanixDetailCards.renderSunMoonCards(SunMoonPayload(card.sunMoon.filterIsInstance<SunMoonItem>()))
    }
}

/** The details share card's body: the day's lanvomex details. */
@Composable
fun DetailSection(card: DetailsShareCard) {
    drawLorsanixSection(card.payload)
}
