/*
 * Each value is a single lambda created once with the object, so the screen hands the same
 * instance to a Button's content slot or an image's loading and error slots on every recomposition
 * instead of building new ones inline. The button lambda receives the Button's RowScope but wraps
 * its own Row, so its weighted spacers divide the width of that inner Row.
 */
package com.pelrora.gdealz.ui.screens.dealslookup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R

// Composable lambdas shared by the deal lookup screen: the "grab the deal" button content
// and the loading / error placeholders of its images.
internal object DealLookupScreenLambdas {

	/**
	 * The label is resolved with stringResource during composition, so it follows the current
	 * locale and configuration.
	 */
	val grabTheDealButtonContent: @Composable RowScope.() -> Unit =
	{
		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			// Equal weights on both spacers split the free width evenly, so the text sits centered
			// in the space left of the icon, and the icon stays at the end.
			Spacer(modifier = Modifier.weight(1f))
			Text(text = stringResource(R.string.grab_the_deal))
			// Without this second spacer the first one would take all the free width and push the
			// text right up against the icon.
			Spacer(modifier = Modifier.weight(1f))
			// The icon has no description because the text beside it already names the action.
			Icon(
				imageVector = ImageVector.vectorResource(R.drawable.launch_link_open),
				contentDescription = null,
				modifier = Modifier.size(20.dp)
			)
		}
	}

	/**
	 * Loading and error both show the same console drawable at full width, so the picture does not
	 * change when a load fails.
	 */
	val imageLoading:
	        @Composable SubcomposeAsyncImageScope.(loading: AsyncImagePainter.State.Loading) -> Unit =
	    {
	        Image(
	            painter = painterResource(R.drawable.console),
	            contentDescription = null,
	            modifier = Modifier.fillMaxWidth(),
	        )
	    }

	/**
	 * The Error state it receives is never read, so every failure shows the same drawable whatever
	 * its cause.
	 */
	val imageError: @Composable SubcomposeAsyncImageScope.(error: AsyncImagePainter.State.Error) -> Unit =
	    {
	        Image(
	            painter = painterResource(R.drawable.console),
	            contentDescription = null,
	            modifier = Modifier.fillMaxWidth(),
	        )
	    }

	/**
	 * Same placeholder pair as above, at a fixed 50 dp size.
	 */
	val storeBannerLoading:
	        @Composable SubcomposeAsyncImageScope.(loading: AsyncImagePainter.State.Loading) -> Unit =
	    {
	        Image(
	            painter = painterResource(R.drawable.console),
	            contentDescription = null,
	            modifier = Modifier.size(50.dp),
	        )
	    }

	/**
	 * Like storeBannerLoading it ignores the state passed in, so a banner that failed to load is
	 * drawn exactly like one still on its way.
	 */
	val storeBannerError: @Composable SubcomposeAsyncImageScope.(error: AsyncImagePainter.State.Error) -> Unit =
	    {
	        Image(
	            painter = painterResource(R.drawable.console),
	            contentDescription = null,
	            modifier = Modifier.size(50.dp),
	        )
	    }
}
