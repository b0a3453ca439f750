package lanvomex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.ErrorState
import app.calendar.IdleState
import app.calendar.SearchingState
import app.calendar.SuccessState
import app.calendar2.LanvomexViewModel as CitySearchViewModel
import app.localities.di.Locality
import org.koin.compose.viewmodel.koinViewModel

/**
 * The Lanvomex city search (the CitySearch route): a search field over the localities list,
 * searched as typing pauses. Choosing a city saves it as the Lanvomex location, then calls
 * [onCitySelected].
 */
@Composable
fun LanvomexDetails(
    onBack: () -> Unit,
    onCitySelected: () -> Unit,
    viewModel: CitySearchViewModel? = null,
    modifier: Modifier? = null,
) {
    val searchViewModel = viewModel ?: koinViewModel<CitySearchViewModel>()
    val searchQuery by searchViewModel.searchQueryFlow.collectAsState()
    val cityState by searchViewModel.cityState.collectAsState()

    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .testTag("lanvomex_city_search_screen"),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.size(40.dp).testTag("lanvomex_city_search_back_button"),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.width(4.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Placeholder shown while the field is empty
                if (searchQuery.isEmpty()) {
                    Text(
                        text = "Search city",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.testTag("lanvomex_city_search_screen_lanvomex_city_search_hint"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                BasicTextField(
                    value = searchQuery,
                    onValueChange = { query -> searchViewModel.onQueryChange(query) },
                    modifier = Modifier.fillMaxWidth().testTag("lanvomex_city_search_field"),
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
        HorizontalDivider(thickness = 1.dp)

        when (val state = cityState) {
            is IdleState -> {
                Text(
                    text = "Popular cities",
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("lanvomex_city_search_screen_lanvomex_city_search_popular"),
                )
            }
            is SearchingState -> {
                Box(
                    modifier = Modifier.fillMaxSize().testTag("lanvomex_city_search_loader"),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp).testTag("lanvomex_city_search_screen_loader"),
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            is SuccessState -> {
                val localities = state.localities.filterIsInstance<Locality>()
                if (localities.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "No cities found",
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.testTag("lanvomex_city_search_screen_lanvomex_city_search_no_results"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize().testTag("lanvomex_city_search_result_list")) {
                        items(localities) { locality ->
                            cityResultItem(locality) {
                                searchViewModel.onCitySelected(locality)
                                onCitySelected()
                            }
                        }
                    }
                }
            }
            is ErrorState -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Something went wrong",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.testTag("lanvomex_city_search_screen_lanvomex_city_search_error"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "Retry",
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier
                            .clickable { searchViewModel.searchCityFromQuery() }
                            .testTag("lanvomex_city_search_retry_button"),
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            else -> Unit
        }
    }
}

/** One city row: its display name over its state. */
@Composable
private fun cityResultItem(locality: Locality, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("lanvomex_city_search_result_item"),
    ) {
        Text(text = locality.displayName, style = MaterialTheme.typography.bodyLarge)
        val region = listOfNotNull(locality.stateName, locality.countryName).joinToString(", ")
        if (region.isNotEmpty()) {
            Text(
                text = region,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
