// Stand-in for a minified name: androidx.compose.foundation.layout.PaddingValues under the name
// s1.x0_2 (an interface that extends the real one; content lambdas get the real padding values as
// this type through standin.compose.Scopes.adapt).
package s1

import androidx.compose.foundation.layout.PaddingValues

interface x0_2 : PaddingValues
