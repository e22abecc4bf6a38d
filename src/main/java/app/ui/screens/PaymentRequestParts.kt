package app.ui.screens

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.UsuarioEncontrado

/**
 * The users whose handle matches [term], as searchPayers reads them. Api has no list search: this is
 * its lookup by ToroKey, email or phone (profile/lookup), the one user it finds as a list.
 */
suspend fun Api.buscarUsuariosPorUsuario(term: String): Lista<UsuarioEncontrado> = Lista(listOfNotNull(buscar(term).usuario))
