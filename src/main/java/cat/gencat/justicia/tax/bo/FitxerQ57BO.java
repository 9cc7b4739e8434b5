/*
 * Declares the Q57 file operations: listing the ids still to process, loading a batch of
 * FitxerQ57DTO, and processing one file by id against a set of claim file numbers.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.FitxerQ57DTO;
import java.util.List;
import java.util.Set;

public interface FitxerQ57BO {

	List<Long> obtenirIdsFitxersAProcessar();

	List<String> carregaFitxersQ57(List<FitxerQ57DTO> llistaFitxers) throws JusticiaBusinessException;

	int processaFitxerQ57(Long idFitxerAux, Set<String> expedientsReclamacionsSet) throws JusticiaBusinessException;
}
